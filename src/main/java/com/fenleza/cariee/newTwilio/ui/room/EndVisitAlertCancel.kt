package com.fenleza.cariee.newTwilio.ui.room

object EndVisitAlertCancel :
    (String) -> Unit {
    override fun invoke(text: String) {
        // Nothing to do.
    }
}
