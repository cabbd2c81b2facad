package com.zalralix.eclipse.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

import org.eclipse.swt.widgets.Display;

public class McDisplayExecutor {

	//------------------------------------------------------------------------------------------------------------
	//---- EXTERNAL INTERFACE ----------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------------------

	/** Get the default eclipse display, including all the usual restrictions that
	 * only the UI thread can interact with it. */
	public McDisplayExecutor() {
		this(Display.getDefault());
	}

	/** Create an executor that will use the provided display to dispatch operations.
	 * @param display */
	public McDisplayExecutor(final Display display) {
		super();
		this.display = display;
	}

	/** Execute the provided runnable and wait until it has terminate. This method
	 * uses ensures that exceptions thrown by the runner are passed back to the
	 * calling thread.
	 *
	 * @param runner */
	public void syncExec(final Runnable runner) {
		final GuardedRunner guardedRunner = new GuardedRunner(runner);
		// Display.syncExec blocks until the runner has finished on the UI thread, so the error
		// field is already set or still null when throwError runs.
		display.syncExec(guardedRunner);
		guardedRunner.throwError();
	}

	/** Execute the provided runnable and immediately return a future that waits
	 * until it has terminated.
	 *
	 * @param runner */
	public Future<Void> asyncExec(final Runnable runner) {
		// The Runnable is adapted to a Callable so both overloads share one path; get() on the
		// returned future yields null.
		return asyncExec(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				runner.run();
				return null;
			}
		});
	}

	/** Execute the provided callable and immediate return a future that returns
	 * the result or throws the corresponding exception. */
	public <V> Future<V> asyncExec(final Callable<V> callable) {
		// FutureTask keeps the callable's result or exception for get(). Calling get() on the UI
		// thread before the task has run would block forever, because the task is queued on that
		// same thread.
		final RunnableFuture<V> runnableFuture = new FutureTask<V>(callable);
		display.asyncExec(runnableFuture);
		return runnableFuture;
	}

	//------------------------------------------------------------------------------------------------------------
	//---- INTERNALS -------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------------------

	private final Display display;

	/** Private wrapper that ensures that any excpetions thrown by the runner are caught and stored in an instance variable. */
	private class GuardedRunner implements Runnable {

		final Runnable runner;
		RuntimeException error;

		GuardedRunner(final Runnable runner) {
			super();
			this.runner = runner;
		}

		void throwError() {
			if(error != null) {
				throw error;
			}
		}

		@Override
		public void run() {
			try {
				runner.run();
			}
			catch(final RuntimeException error) {
				this.error = error;
			}
		}

	}

}
