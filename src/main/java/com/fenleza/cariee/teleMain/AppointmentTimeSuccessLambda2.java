/*
 * A stateless callback on a String, shared through INSTANCE, that throws on a null argument and
 * otherwise does nothing but return Unit.
 */
package com.fenleza.cariee.teleMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TeleMainActivity$onAppointmentTimeSuccess$2 extends Lambda implements Function1 {
    public static final TeleMainActivity$onAppointmentTimeSuccess$2 INSTANCE = new TeleMainActivity$onAppointmentTimeSuccess$2();

    TeleMainActivity$onAppointmentTimeSuccess$2() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object str) {
        // Untyped entry point: a non-String argument fails this cast with ClassCastException.
        invoke((String) str);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
