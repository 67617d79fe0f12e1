/*
 * Declares an empty VideoActivity class with no members or supertype.
 */
package com.fenleza.cariee.twillo.activity

class VideoActivity
