/* Stand-in for InMobi's ad request status (an ad service, not rebuilt). */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
