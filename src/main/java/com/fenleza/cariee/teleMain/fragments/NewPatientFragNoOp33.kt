package com.fenleza.cariee.teleMain.fragments

/**
 * Callback that accepts a string and deliberately takes no action.
 */
private object NewPatientFragNoOp33 : (String) -> Unit {
    override fun invoke(it: String): Unit {
    }
}
