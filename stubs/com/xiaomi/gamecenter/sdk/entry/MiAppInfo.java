/* Stand-in for the Xiaomi game-center SDK (sign-in and billing service, not available here). */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
}
