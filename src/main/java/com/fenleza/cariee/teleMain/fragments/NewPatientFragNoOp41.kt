package com.fenleza.cariee.teleMain.fragments

/**
 * Callback that ignores its string argument and does nothing.
 */
private object NewPatientFragNoOp41 : (String) -> Unit {
    override fun invoke(it: String): Unit {
    }
}
