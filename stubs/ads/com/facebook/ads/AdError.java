// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad is ever loaded.
package com.facebook.ads;

public class AdError {
}
