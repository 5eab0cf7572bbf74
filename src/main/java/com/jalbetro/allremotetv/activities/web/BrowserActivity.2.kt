package com.jalbetro.allremotetv.activities.web

/**
 * Standard URL that makes a web view show an empty page.
 */
const val BLANK_PAGE = "about:blank"
