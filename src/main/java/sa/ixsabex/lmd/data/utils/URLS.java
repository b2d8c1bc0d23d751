package sa.ixsabex.lmd.data.utils;

import sa.ixsabex.lmd.LmdApp;
import sa.ixsabex.lmd.R;

/**
 * The URL fields are read from string resources when the class loads, so LmdApp.getContext() must
 * already be usable before URLS is first touched.
 */
public class URLS {
public final static  String BASE_URL= LmdApp.getContext().getString(R.string.base_url);
    private final static  String SUFFIX= LmdApp.getContext().getString(R.string.suffux);
   public  final static String externalBaseUrl=LmdApp.getContext().getString(R.string.geocode_base_url);
   /**
    * The base URL and suffix are joined with no separator in between, so any slash must come from
    * the resources.
    */
   public static String getBaseUrl(){
       return  BASE_URL+SUFFIX;
   }



}
