/*
 * A shared, stateless function on a String that throws on null and otherwise does nothing,
 * returning Unit.
 */
package com.fenleza.cariee.teleMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TeleMainActivity$initPopup$1$2 extends Lambda implements Function1 {
    public static final TeleMainActivity$initPopup$1$2 INSTANCE = new TeleMainActivity$initPopup$1$2();

    TeleMainActivity$initPopup$1$2() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object str) {
        // A non-String argument throws ClassCastException at this cast.
        invoke((String) str);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
