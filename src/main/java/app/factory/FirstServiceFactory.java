/*
 * Returns a new ServiceImplA from each get(); the shared factory instance lives in
 * SingletonHolder.INSTANCE, created on that holder's first use.
 */
package app.factory;

import javax.inject.Provider;

public final class FirstServiceFactory implements Provider {

    public static final class SingletonHolder {

        public static final FirstServiceFactory INSTANCE = new FirstServiceFactory();
    }

    @Override
    public ServiceImplA get() {
        return new ServiceImplA();
    }
}
