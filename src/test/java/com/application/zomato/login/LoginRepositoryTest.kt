/*
 * Tests LoginRepository.login and skipLogin against SignInStandIn, which answers with whatever
 * Answer the test set beforehand. Recorder implements both callback types, stores what each one
 * reported, and counts down a latch on success or error. The login and skip helpers set the
 * answer, start the call and wait for that latch. The tests cover the parameters sent, which
 * message a refused login reports, HTTP codes used as messages, and network failures.
 */
package com.application.zomato.login

import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.loginkit.helpers.LoginCredentials
import com.zomato.loginkit.helpers.LoginOptions
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.server.SignInStandIn
import com.zomato.loginkit.server.SignInStandIn.Answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    /** Records what a call reported; [await] waits for its end. */
    private class Recorder : LoginCallback, SkipLoginCallback {
        /**
         * Count 1 means the first success or error releases the wait; any later call leaves the
         * count at 0.
         */
        val done = CountDownLatch(1)
        /**
         * Set only by onStart, which is not a terminal callback and does not release the latch.
         */
        var started = false
        var details: LoginDetails? = null
        var token: String? = null
        var errorDetails: LoginDetails? = null
        var error: Throwable? = null
        var message: String? = null
        /**
         * Only onError sets this, so a success leaves it false.
         */
        var failed = false

        override fun onStart() { started = true }
        override fun onLoginSuccess(loginDetails: LoginDetails) { details = loginDetails; done.countDown() }
        override fun onSkipSuccess(accessToken: String) { token = accessToken; done.countDown() }
        override fun onError(loginDetails: LoginDetails?, throwable: Throwable?, message: String?) {
            failed = true; errorDetails = loginDetails; error = throwable; this.message = message; done.countDown()
        }

        /**
         * idleUntil drives the loopers until the latch reaches 0. If that never happens, the
         * assertion fails, so a call that never finishes fails the test.
         */
        fun await(): Recorder = apply { assertTrue(idleUntil { done.count == 0L }) }
    }

    @Before
    fun startServer() {
        // Started and then reset, so each test begins with no requests or answers left over from
        // an earlier test.
        SignInStandIn.start()
        SignInStandIn.reset()
    }

    private fun login(answer: Answer): Recorder {
        SignInStandIn.loginAnswer = answer
        return Recorder().also {
            // The arguments here (country code 91, the number, source otp_screen and include-prefs
            // true) are the values the first test expects among the request parameters.
            LoginRepository.login("sms-hash", LoginCredentials("91", "9876543210"), LoginOptions("otp_screen", true), it)
        }.await()
    }

    private fun skip(answer: Answer): Recorder {
        SignInStandIn.skipLoginAnswer = answer
        return Recorder().also { LoginRepository.skipLogin(it) }.await()
    }

    @Test
    fun loginWithPhoneSendsNumberAndCountryCodeAndReportsTheServersAnswer() {
        val result = login(Answer.Success("token-abc"))

        assertTrue(result.started)
        assertEquals("token-abc", result.details?.accessToken)
        // single() also fails the test unless exactly one login request was sent.
        val request = SignInStandIn.requests.single()
        assertEquals("9876543210", request.params["phone"])
        assertEquals("91", request.params["country_code"])
        assertEquals("otp_screen", request.params["source"])
        assertEquals("true", request.params["include_user_prefs"])
    }

    @Test
    fun refusedLoginGivesServerMessageThenDisplayMessageThenMarker() {
        // Message priority on refusal: the server message if present; else the display message
        // when the message is empty, as in the second line; else statusZeroMessage when both are
        // null.
        assertEquals("Number blocked", login(Answer.Refused("failed", "Number blocked", "Try later")).message)
        assertEquals("Try later", login(Answer.Refused("failed", "", "Try later")).message)
        val bare = login(Answer.Refused("failed", null, null))
        assertTrue(bare.failed)
        assertEquals(LoginRepository.statusZeroMessage, bare.message)
        // A null details object gives nullDetailsMessage.
        assertEquals(LoginRepository.nullDetailsMessage, LoginRepository.getErrorMessage(null))
    }

    @Test
    fun loginErrorsWithoutABodyCarryTheHttpCodeOrTheFailure() {
        // An HTTP error with no body reports its status code as text, so 401 becomes "401".
        assertEquals("401", login(Answer.HttpError(401)).message)
        val dropped = login(Answer.NetworkFailure)
        // A network failure gives no details but does pass a throwable.
        assertNull(dropped.errorDetails)
        assertNotNull(dropped.error)
    }

    @Test
    fun skipLoginErrorsCarryTheHttpCodeAsText() {
        // Skip errors report the status code as text too: 500 becomes "500".
        assertEquals("500", skip(Answer.HttpError(500)).message)
        val refused = skip(Answer.Refused("failed", "No guests", null))
        assertTrue(refused.failed)
        // Unlike login, a refused skip reports no message even though the server sent "No guests".
        assertNull(refused.message)
        assertTrue(skip(Answer.Success("")).failed)
        val dropped = skip(Answer.NetworkFailure)
        assertTrue(dropped.failed)
        // A dropped connection still ends in onError, with no token recorded.
        assertNull(dropped.token)
    }
}
