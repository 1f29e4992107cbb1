/*
 * Starts an activity of the given class from a context. The static helper uses its own context
 * argument, not the one stored by the constructor.
 */
package com.elrira.weiyuncang.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {
    
    private Context context;
    public IntentUtil(Context context){
        this.context = context;
    }
    
    //跳转
    public static void IntentTo(Context context, Class aim) {
        Intent intent = new Intent(context, aim);
        context.startActivity(intent);
    }


}
