package app.factory;

import u8.a_2;

public final class SecondServiceFactory implements a_2 {

    public static final class SingletonHolder {

        /**
         * The holder is created once on first access, but get() still returns a new ServiceImplB
         * each call.
         */
        public static final SecondServiceFactory INSTANCE = new SecondServiceFactory();
    }

    @Override
    public ServiceImplB get() {
        return new ServiceImplB();
    }
}
