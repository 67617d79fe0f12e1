/*
 * Holds three nullable, mutable strings, all set in the constructor.
 */
package com.fenleza.cariee.census.model

class CensusDocBody(var fileNameUrl:String?, var base64String:String?, var contentType:String?) {
}
