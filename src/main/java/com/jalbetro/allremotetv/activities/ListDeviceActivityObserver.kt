package com.jalbetro.allremotetv.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adaptateur SAM : expose une fonction Kotlin comme Observer
internal class ListDeviceActivityObserver<T : Any>(
    // Fonction appelée à chaque changement
    private val function: Function1<T?, Unit>
) : Observer<T>, FunctionAdapter {

    /**
     * Retourner le [function]
     * @return [Function<*>]
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Egalité entre Observer et FunctionAdapter
     * @param other Object
     * @return Boolean si les deux délèguent à la même fonction
     */
    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when they wrap the same function, even if they are different
        // instances.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    /**
     * HashCode de functionDelegate
     * @return Int le hashCode de la fonction déléguée
     */
    override fun hashCode(): Int {
        // The hash comes from the delegate, as equality does, so equal adapters always hash alike.
        return functionDelegate.hashCode()
    }

    /**
     * Appeler à chaque changement de valeur.
     *
     * @param t Object de type T
     */
    override fun onChanged(t: T?) {

        // A null value is passed on as is, since the function accepts T?.
        function.invoke(t)

    }

}
