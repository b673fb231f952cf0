// Stand-in for a Play services API that a client is built with.
package com.google.android.gms.common.api;

public final class Api {
}
