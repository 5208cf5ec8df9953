/* Stand-in for InMobi's ad request status (an ad service). */
package com.inmobi.ads;

/**
 * Empty here; InMobi's class carries a status code and message.
 */
public class InMobiAdRequestStatus {
}
