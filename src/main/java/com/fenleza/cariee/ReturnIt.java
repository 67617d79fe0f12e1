/*
 * Always reports false from its single static check, isCariee.
 */
package com.fenleza.cariee;

public class ReturnIt {


    public static boolean isCariee(){
        return false;
    }
}
