/*
 * Holds one lazily created ApiFactory behind double-checked locking. The lock is the
 * DataRepository class object, the same lock DataRepository.getInstance takes, so creating either
 * singleton waits on the other.
 */
package com.tornerex.video.network;

import com.tornerex.video.repository.DataRepository;

public class ApiFactory {

    private static ApiFactory sINSTANCE;
    private static int sConnectTimeout = 10;  // 连接超时时间

    private ApiFactory() {
    }

    public static ApiFactory getInstance() {
        if (sINSTANCE == null) {
            synchronized (DataRepository.class) {
                if (sINSTANCE == null) {
                    sINSTANCE = new ApiFactory();
                }
            }
        }
        return sINSTANCE;
    }

}
