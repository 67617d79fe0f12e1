/*
 * Stateless String callback exposed as one INSTANCE; a null argument throws, any other String is
 * accepted and Unit returned.
 */
package com.fenleza.cariee.teleMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TeleMainActivity$onApptUpdateFailure$1 extends Lambda implements Function1 {
    public static final TeleMainActivity$onApptUpdateFailure$1 INSTANCE = new TeleMainActivity$onApptUpdateFailure$1();

    TeleMainActivity$onApptUpdateFailure$1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object str) {
        // The untyped call path casts to String, so other argument types throw ClassCastException.
        invoke((String) str);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
