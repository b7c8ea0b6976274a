/*
 * Wraps one of two Utils conversion calls as a Function: kind 0 picks convertItem, any other kind
 * picks convertItemAlternate, and both get the stored flag.
 */
package org.norvevik.g.utils;

public final class UtilsFunction implements Function{
    public final int kind;

    public final boolean flag;

    public UtilsFunction(boolean flag,int kind) {
        this.kind=kind;
        this.flag=flag;
    }

    @Override
    public final Object apply(Object item){
        switch(kind) {
            case 0:
                return Utils.convertItem(item, flag);
            default:
                return Utils.convertItemAlternate(item, flag);
        }
    }
}
