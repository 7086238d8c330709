// Stand-in for a play-services-base internal (renamed): an API call, as a type only.
package com.google.android.gms.common.api.internal;

public class k {
}
