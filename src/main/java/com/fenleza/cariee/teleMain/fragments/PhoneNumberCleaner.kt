package com.fenleza.cariee.teleMain.fragments

/**
 * Removes spaces, slashes, dashes, underscores and parentheses: "(555) 123-4567" becomes
 * "5551234567".
 */
private object PhoneNumberCleaner: (String) -> String {
    override fun invoke(x: String) = x.replace(
        " ",
        ""
    ).replace("/", "").replace("-", "").replace(
        "_",
        ""
    ).replace("(", "").replace(")", "")
}
