/*
 * Looks up the active workbench key binding for a command id, either as display text or to test
 * whether a key event triggers it. Both public methods ask the workbench's IBindingService and
 * fall back to an undefined text or false when no workbench is running. Key matching is handed to
 * the private matches helper.
 */
package com.zalralix.eclipse.ui;

import com.zalralix.util.McText;
import com.zalralix.util.MiText;

import org.eclipse.jface.bindings.TriggerSequence;
import org.eclipse.jface.bindings.keys.KeySequence;
import org.eclipse.jface.bindings.keys.SWTKeySupport;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.keys.IBindingService;

public final class McPlatformHelper {

	/** Don't allow instances. */
	private McPlatformHelper() {}

	public static MiText getCommandBindingFormatted(final String commandId) {
		MiText sequence = McText.undefined();
		if(PlatformUI.isWorkbenchRunning()) {
			final IBindingService bindingService = PlatformUI.getWorkbench().getService(IBindingService.class);
			sequence = McText.text(bindingService.getBestActiveBindingFormattedFor(commandId));
		}
		return sequence;
	}

	public static boolean isCommandKeyPressed(final String commandId, final KeyEvent keyStroke) {
		if(PlatformUI.isWorkbenchRunning()) {
			final IBindingService bindingService = PlatformUI.getWorkbench().getService(IBindingService.class);
			final TriggerSequence sequence = bindingService.getBestActiveBindingFor(commandId);
			return matches(sequence, keyStroke);
		}
		return false;
	}

	private static boolean matches(final TriggerSequence binding, final KeyEvent event) {
		// A command without a key binding has no sequence
		if(binding != null && !binding.isEmpty()) {
			// The event becomes an accelerator and then a key sequence of one stroke, so a binding
			// made of several strokes can never compare equal here.
			int accelerator = SWTKeySupport.convertEventToUnmodifiedAccelerator(event);
			final KeySequence currentKey = KeySequence.getInstance(SWTKeySupport.convertAcceleratorToKeyStroke(accelerator));
			return binding.equals(currentKey);
		}
		return false;
	}
}
