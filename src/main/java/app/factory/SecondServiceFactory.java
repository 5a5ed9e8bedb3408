/*
 * Returns a new ServiceImplB from each get(); the shared factory instance lives in
 * SingletonHolder.INSTANCE, created on that holder's first use.
 */
package app.factory;

import javax.inject.Provider;

public final class SecondServiceFactory implements Provider {

    public static final class SingletonHolder {

        public static final SecondServiceFactory INSTANCE = new SecondServiceFactory();
    }

    @Override
    public ServiceImplB get() {
        return new ServiceImplB();
    }
}
