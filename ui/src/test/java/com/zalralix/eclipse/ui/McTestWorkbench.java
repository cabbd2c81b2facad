/*
 * Starts the framework with extra system properties and registers a proxy IApplicationContext. It
 * then adds plugin XML that declares the test perspective and editor, and runs the workbench on a
 * new thread named "UI", waiting for its first startup. start and close share the static
 * framework, thread and display fields, so close needs start to have run first. Because start
 * keeps the display, later calls from any test class in the JVM reuse the one workbench.
 */
package com.zalralix.eclipse.ui;

import com.zalralix.eclipse.core.McTestPlatform;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.internal.registry.ExtensionRegistry;
import org.eclipse.core.runtime.ContributorFactoryOSGi;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.part.EditorPart;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.launch.Framework;

/**
 * Test helper: starts a real workbench over Equinox, as the Eclipse launcher would, on a UI thread
 * of its own, and plays the calling plug-in that contributes a perspective with an editor area and
 * an editor.
 */
public final class McTestWorkbench {

	public static final String PERSPECTIVE_ID = "com.zalralix.test.perspective";
	public static final String EDITOR_ID = "com.zalralix.test.editor";

	private static Framework framework;
	private static Thread uiThread;
	private static Display display;

	private McTestWorkbench() {
	}

	public static class Perspective implements IPerspectiveFactory {
		@Override
		public void createInitialLayout(IPageLayout layout) {
		}
	}

	public static class Editor extends EditorPart {
		@Override
		public void init(IEditorSite site, IEditorInput input) {
			setSite(site);
			setInput(input);
		}

		@Override
		public void createPartControl(Composite parent) {
		}

		@Override
		public void setFocus() {
		}

		@Override
		public void doSave(org.eclipse.core.runtime.IProgressMonitor monitor) {
		}

		@Override
		public void doSaveAs() {
		}

		@Override
		public boolean isDirty() {
			return false;
		}

		@Override
		public boolean isSaveAsAllowed() {
			return false;
		}
	}

	/**
	 * Returns the display of the running workbench once its window is open.
	 */
	public static synchronized Display start() throws Exception {
		// close does not reset this field, so calling start after close returns the same display
		// without starting a new workbench.
		if(display != null) {
			return display;
		}
		// These properties make the system bundle export the named packages and provide the named
		// bundle capability. They only take effect if this is the first McTestPlatform.start call
		// in the JVM, because later calls return the running framework.
		framework = McTestPlatform.start(Map.of(
				"org.osgi.framework.system.packages.extra", "org.w3c.css.sac;version=\"1.3.0\",org.w3c.css.sac.helpers;version=\"1.3.0\"",
				"org.osgi.framework.system.capabilities.extra", "osgi.wiring.bundle;osgi.wiring.bundle=org.apache.batik.css;bundle-version:Version=\"1.17.0\""));
		// The proxy answers getArguments with an empty application-argument array and returns null
		// for every other method.
		framework.getBundleContext().registerService(IApplicationContext.class, (IApplicationContext)Proxy.newProxyInstance(
				McTestWorkbench.class.getClassLoader(), new Class<?>[] { IApplicationContext.class },
				(proxy, method, args) -> method.getName().equals("getArguments") ? Map.of(IApplicationContext.APPLICATION_ARGS, new String[0]) : null), null);
		// One perspective and one editor, each pointing by name to the nested classes above.
		String plugin = "<plugin><extension point=\"org.eclipse.ui.perspectives\"><perspective id=\"" + PERSPECTIVE_ID + "\" name=\"Test\" class=\""
				+ Perspective.class.getName() + "\"/></extension><extension point=\"org.eclipse.ui.editors\"><editor id=\"" + EDITOR_ID
				+ "\" name=\"Test\" class=\"" + Editor.class.getName() + "\"/></extension></plugin>";
		ExtensionRegistry registry = (ExtensionRegistry)Platform.getExtensionRegistry();
		// Contributed under the bundle of PlatformUI without being persisted (false), with the
		// registry's temporary user token as key.
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes(StandardCharsets.UTF_8)),
				ContributorFactoryOSGi.createContributor(FrameworkUtil.getBundle(PlatformUI.class)), false, "test", null, registry.getTemporaryUserToken());
		CountDownLatch started = new CountDownLatch(1);
		Display[] created = new Display[1];
		// createDisplay runs on this thread, so it becomes the display's thread.
		// createAndRunWorkbench blocks here until the workbench closes.
		uiThread = new Thread(() -> {
			try {
				created[0] = PlatformUI.createDisplay();
				PlatformUI.createAndRunWorkbench(created[0], new WorkbenchAdvisor() {
					@Override
					public String getInitialWindowPerspectiveId() {
						return PERSPECTIVE_ID;
					}

					@Override
					public void postStartup() {
						started.countDown();
					}
				});
			} finally {
				// Counting down here as well covers a workbench that fails or ends before
				// postStartup, so start does not wait out the full timeout. isWorkbenchRunning
				// then tells success from failure.
				started.countDown();
			}
		}, "UI");
		uiThread.start();
		if(!started.await(120, TimeUnit.SECONDS) || !PlatformUI.isWorkbenchRunning()) {
			throw new IllegalStateException("The workbench did not start");
		}
		// The array element written on the UI thread is visible here, because countDown
		// happens-before a successful await returns.
		display = created[0];
		return display;
	}

	/**
	 * Closes the workbench on its UI thread and stops the framework.
	 */
	public static synchronized void close() throws Exception {
		// The workbench must be closed on its UI thread, hence syncExec. That ends the thread's
		// run, and join waits up to 60 seconds for it before the framework stops.
		display.syncExec(() -> PlatformUI.getWorkbench().close());
		uiThread.join(60000);
		framework.stop();
		framework.waitForStop(60000);
	}
}
