/*
 * Checks McPlatformHelper's command key bindings, and McWorkbenchUtils's active window, part,
 * editor and operation support, on the shared test workbench. Each library call goes through ui(),
 * which runs it on the UI thread and waits up to 30 seconds for the future. The Ctrl+C and Ctrl+V
 * key events are built once, before any test runs.
 */
package com.zalralix.eclipse.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.zalralix.util.McText;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.part.NullEditorInput;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Calls the library from the test thread through McDisplayExecutor, as a plug-in's background code
 * would; the last test closes the workbench.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class McWorkbenchTest {

	private static final String COPY = "org.eclipse.ui.edit.copy";
	private static McDisplayExecutor executor;
	private static KeyEvent ctrlC;
	private static KeyEvent ctrlV;

	@BeforeAll
	static void startWorkbench() throws Exception {
		executor = new McDisplayExecutor(McTestWorkbench.start());
		// Built on the UI thread because the events need the active workbench window's shell.
		ctrlC = ui(() -> ctrlKey('c'));
		ctrlV = ui(() -> ctrlKey('v'));
	}

	private static <V> V ui(Callable<V> callable) throws Exception {
		return executor.asyncExec(callable).get(30, TimeUnit.SECONDS);
	}

	private static KeyEvent ctrlKey(char key) {
		Event event = new Event();
		event.widget = McWorkbenchUtils.getActiveWorkbenchWindow().get().getShell();
		event.display = event.widget.getDisplay();
		event.keyCode = key;
		// Worked example: 'c' - 'a' + 1 is 3, the control character a Ctrl+C press carries; 'v'
		// gives 22.
		event.character = (char)(key - 'a' + 1);
		event.stateMask = SWT.CTRL;
		return new KeyEvent(event);
	}

	@Test
	void commandKeyBindings() throws Exception {
		assertEquals("Ctrl+C", ui(() -> McPlatformHelper.getCommandBindingFormatted(COPY)).asString());
		// assertSame shows that an unbound command gives the shared undefined text, not merely an
		// empty one.
		assertSame(McText.undefined(), ui(() -> McPlatformHelper.getCommandBindingFormatted("com.zalralix.test.unbound")));
		assertTrue(ui(() -> McPlatformHelper.isCommandKeyPressed(COPY, ctrlC)));
		assertFalse(ui(() -> McPlatformHelper.isCommandKeyPressed(COPY, ctrlV)));
	}

	@Test
	void activeWindowPartAndEditor() throws Exception {
		IWorkbenchWindow window = ui(() -> McWorkbenchUtils.getActiveWorkbenchWindow().get());
		assertSame(PlatformUI.getWorkbench().getWorkbenchWindows()[0], window);
		// Showing a view makes it the active part while no editor is open yet.
		IViewPart view = ui(() -> window.getActivePage().showView("org.eclipse.ui.views.minimap.MinimapView"));
		assertSame(view, ui(() -> McWorkbenchUtils.getActivePart().get()));
		assertSame(view.getSite(), ui(() -> McWorkbenchUtils.getActivePartSite().get()));
		assertTrue(ui(() -> McWorkbenchUtils.getActiveEditor().isNone()));
		// Opening the test editor with a NullEditorInput makes it the active editor.
		IEditorPart editor = ui(() -> window.getActivePage().openEditor(new NullEditorInput(), McTestWorkbench.EDITOR_ID));
		assertSame(editor, ui(() -> McWorkbenchUtils.getActiveEditor().get()));
		assertSame(PlatformUI.getWorkbench().getOperationSupport(), ui(() -> McWorkbenchUtils.getOperationSupport().get()));
	}

	/**
	 * JUnit gives unannotated tests a default order below Integer.MAX_VALUE, so this test runs
	 * last.
	 */
	@Test
	@Order(Integer.MAX_VALUE)
	void noBindingsWithoutWorkbench() throws Exception {
		McTestWorkbench.close();
		// Called straight from the test thread after close. With no workbench, the helper answers
		// with undefined text and false.
		assertSame(McText.undefined(), McPlatformHelper.getCommandBindingFormatted(COPY));
		assertFalse(McPlatformHelper.isCommandKeyPressed(COPY, ctrlC));
	}
}
