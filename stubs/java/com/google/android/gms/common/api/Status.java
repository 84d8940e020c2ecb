/* Stand-in for Google Play services' Status (a sign-in service): a success. */
package com.google.android.gms.common.api;

public class Status {
}
