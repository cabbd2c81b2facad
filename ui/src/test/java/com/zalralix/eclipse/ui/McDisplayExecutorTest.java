/*
 * Checks McDisplayExecutor on the test workbench's display, where both ways of running work use
 * the display's thread. syncExec rethrows the runner's unchecked exception itself. asyncExec
 * returns a future holding the result, or an ExecutionException whose cause is the Callable's own
 * exception.
 */
package com.zalralix.eclipse.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McDisplayExecutorTest {

	private static Display display;
	private static McDisplayExecutor executor;

	@BeforeAll
	static void startWorkbench() throws Exception {
		display = McTestWorkbench.start();
		executor = new McDisplayExecutor(display);
	}

	@AfterAll
	static void closeWorkbench() throws Exception {
		McTestWorkbench.close();
	}

	@Test
	void syncExecRunsOnUiThreadAndRethrows() {
		// A one-element array lets the lambda record the thread, since a lambda cannot assign a
		// local variable.
		Thread[] ran = new Thread[1];
		executor.syncExec(() -> ran[0] = Thread.currentThread());
		assertSame(display.getThread(), ran[0]);
		IllegalStateException error = new IllegalStateException("runner");
		assertSame(error, assertThrows(IllegalStateException.class, () -> executor.syncExec(() -> {
			throw error;
		})));
	}

	@Test
	void asyncExecGivesResultOrException() throws Exception {
		Thread[] ran = new Thread[1];
		// The Runnable form yields null from its future.
		assertNull(executor.asyncExec(() -> {
			ran[0] = Thread.currentThread();
		}).get(30, TimeUnit.SECONDS));
		assertSame(display.getThread(), ran[0]);
		assertSame(display.getThread(), executor.asyncExec(() -> Thread.currentThread()).get(30, TimeUnit.SECONDS));
		IOException failure = new IOException("callable");
		// The cast selects the Callable overload, because a block that only throws also fits
		// Runnable.
		ExecutionException error = assertThrows(ExecutionException.class, () -> executor.asyncExec((Callable<Void>)() -> {
			throw failure;
		}).get(30, TimeUnit.SECONDS));
		assertSame(failure, error.getCause());
	}
}
