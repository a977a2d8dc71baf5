/*
 * Calls the test backend through the RxUtils subscribers and checks which branch each reply
 * reaches. A successful reply reaches onNext. A refused one arrives at onError as a
 * NotSuccessException. A reply with errorCode 1 goes to onSuccess and starts LoginActivity.
 * handleResult consumes the update code by posting a sticky UpdateMessage. Requests answer on the
 * main looper, so await sleeps and idles it in turns. The last test places three orders and reads
 * them back two per page.
 */
package com.pritera.android.microbusiness.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.UpdateMessage;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NotSuccessException;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * How the subscribers route the {success, errorCode, errorMsg, result} envelope (ApiServices.handleResult),
 * and the 1-based paging of the list endpoints.
 */
@RunWith(BackendTestRunner.class)
public class EnvelopeTest {

    /** Lets the request finish on its io thread and its result reach the main looper. */
    private static void await(AtomicReference<?> received) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about 5 s, and stops as soon as the reference is set.
        // If nothing arrives it returns quietly, and the following assertions then fail on null.
        for (int i = 0; i < 500 && received.get() == null; i++) {
            Thread.sleep(10);
            // Callbacks posted to the main looper only run when it is idled here, so without this
            // the reference would never be set.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Reports onNext as the reply and any failure as a string, so a wrong branch shows in the assertion. */
    private static <T> SuccessCallback<T> into(final AtomicReference<Object> next, final AtomicReference<Object> failed) {
        return new SuccessCallback<T>() {
            @Override
            public void onNext(T t) {
                next.set(t);
            }

            @Override
            public void onSuccess(T t) {
                // In the errorCode 1 case this receives the reply itself, which is why the test
                // can read its errorCode from failed.
                failed.set(t);
            }

            @Override
            public void onError(Throwable e) {
                failed.set(e);
            }
        };
    }

    @Test
    public void successReachesOnNext() throws Exception {
        // Stores a token for a member whose nickName is "Ann", so refresh is answered as a
        // logged-in call.
        SessionTest.login("13800000002");
        AtomicReference<Object> next = new AtomicReference<>();
        AtomicReference<Object> failed = new AtomicReference<>();
        RxUtils.subscribeSubscriber(ApiServices.getMainService().refresh(), EnvelopeTest.<Response<User>>into(next, failed));
        await(next);
        assertNull(failed.get());
        // next holds an Object, so the reply is cast back to read the user's nickName.
        assertEquals("Ann", ((Response<User>) next.get()).result.nickName);
    }

    @Test
    public void refusedCallReachesOnErrorWithTheServersMessage() throws Exception {
        final AtomicReference<Throwable> error = new AtomicReference<>();
        // No SMS code was requested for this phone in this test, so the backend refuses the
        // registration.
        RxUtils.subscribeCallback(ApiServices.getMainService().register("13800000003", "hash-of-pw", "000000"),
                new ErrorCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // A reply reaching onNext is stored as an AssertionError carrying its
                        // errorCode, so the instanceof check below fails with that code in its
                        // message.
                        error.set(new AssertionError("onNext " + response.errorCode));
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.set(e);
                    }
                });
        await(error);
        assertTrue(String.valueOf(error.get()), error.get() instanceof NotSuccessException);
        // Checks only that a message was carried over, not what it says.
        assertTrue(error.get().getMessage().length() > 0);
    }

    @Test
    public void notLoggedInHandsTheReplyToOnSuccessAndOpensLogin() throws Exception {
        // Blanks the kept token, so the backend answers refresh with errorCode 1.
        DataManager.getInstance().clearUserData();
        AtomicReference<Object> next = new AtomicReference<>();
        AtomicReference<Object> failed = new AtomicReference<>();
        RxUtils.subscribeSubscriber(ApiServices.getMainService().refresh(), EnvelopeTest.<Response<User>>into(next, failed));
        // Waits on failed, because this branch never reaches onNext.
        await(failed);
        assertNull(next.get());
        assertEquals(1, ((Response<?>) failed.get()).errorCode);
        // The login screen is started from the application context, so the application's shadow
        // records it and not an activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCodeHandsTheUpdateOnInsteadOfShowingIt() {
        // The reply is built locally, so no network is involved. The errorMsg holds JSON that
        // handleResult parses into the update message.
        Response<Object> reply = new Response<>();
        reply.errorCode = 50304;
        reply.errorMsg = "{\"version\":\"2.0\",\"forceUpdate\":true}";
        // A true result means handleResult dealt with the reply itself.
        assertTrue(ApiServices.handleResult(RuntimeEnvironment.getApplication(), reply));
        // The event is sticky, so a subscriber that registers later still gets version "2.0".
        assertEquals("2.0", EventBus.getDefault().getStickyEvent(UpdateMessage.class).version);
        // No toast was shown for this code.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void listsArePagedFromPageOne() throws Exception {
        // Product p1 costs 10 and is seeded for every member, because the owner is null.
        BackendTestRunner.server().seed("napi/product", null, "{\"id\":\"p1\",\"name\":\"Tea\",\"price\":10}");
        SessionTest.login("13800000004");
        // Orders amounts 1, 2 and 3 of p1, giving totals of 10, 20 and 30.
        for (int amount = 1; amount <= 3; amount++) {
            Order.OrderAdd add = new Order.OrderAdd();
            add.productIds.add("p1");
            add.productAmount.add(amount);
            assertEquals(0, ApiServices.getMainService().orderAdd(add).blockingFirst().errorCode);
        }
        // Pages are numbered from 1. With a page size of 2 and 3 orders, page 1 holds 2 orders,
        // page 2 holds 1, and totalPage is 2.
        OrderPage<Order> first = ApiServices.getMainService().searchOrder(1, 2, null, 0).blockingFirst().result;
        OrderPage<Order> second = ApiServices.getMainService().searchOrder(2, 2, null, 0).blockingFirst().result;
        assertEquals(3, first.totalCount);
        assertEquals(2, first.totalPage);
        assertEquals(2, first.data.size());
        assertEquals(1, second.data.size());
        // The first entry of page 1 is the newest order: amount 3 × price 10 = 30.0.
        Order newest = first.data.get(0);
        assertEquals(Integer.valueOf(3), newest.productAmount.get(0));
        assertEquals(30.0, newest.totalMoney, 0.001);
    }
}
