/*
 * Declares no members; the search presenter implements it.
 */
package com.fenleza.cariee.teleMain.backup

interface IPatientSearchFragPresenter {
}
