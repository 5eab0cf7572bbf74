package com.jalbetro.allremotetv.roku.utils

/** The change a ScopedPermissionRequired action asks the user to confirm. */
enum class ModificationType { DELETE, FAVORITE, TRASH }
