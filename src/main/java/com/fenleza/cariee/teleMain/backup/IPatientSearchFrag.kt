/*
 * Declares no members; the presenter holds the fragment through this type.
 */
package com.fenleza.cariee.teleMain.backup

interface IPatientSearchFrag {
}
