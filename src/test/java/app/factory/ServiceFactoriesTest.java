/*
 * Checks that get() on each factory's SingletonHolder.INSTANCE builds a new service object per
 * call, so only the holder is single.
 */
package app.factory;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class ServiceFactoriesTest {

    @Test
    public void eachFactoryGivesANewInstanceEveryTime() {
        ServiceImplA a = FirstServiceFactory.SingletonHolder.INSTANCE.get();
        assertNotSame(a, FirstServiceFactory.SingletonHolder.INSTANCE.get());
        ServiceImplB b = SecondServiceFactory.SingletonHolder.INSTANCE.get();
        assertNotSame(b, SecondServiceFactory.SingletonHolder.INSTANCE.get());
    }
}
