package com.fenleza.cariee.newTwilio.ui.room

object IgnoreDisconnectText : (String) -> Unit {
    override fun invoke(text: String) {
        // Nothing to do.
    }
}
