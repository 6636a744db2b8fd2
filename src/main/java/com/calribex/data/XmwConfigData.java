/*
 * Holds a shared, changeable set of configuration values with defaults, reached through one lazily
 * created instance that callers read and change in place.
 */
package com.calribex.data;

public class XmwConfigData
{
  private static XmwConfigData instance;
  public String account;
  public String buoy = "1";
  public String coinname = "星光币";
  public String dark = "#ff5a5a";
  public String force_real_name_auth = "0";
  public String icon = "http://d.starlight.example/static/sdk/float/testicon.png";
  public boolean isOld = true;
  public String light = "#ffdc46";
  public String real_name_auth = "0";
  public String title = "星光通行证";
  
  private XmwConfigData() {}
  
  public static XmwConfigData getInstance()
  {
    // Builds the instance only on the first call, so later calls return the same object and see
    // earlier field changes.
    if (instance == null) {
      instance = new XmwConfigData();
    }
    return instance;
  }
}
