/*
 * Static lookups of the workbench's active window, part, part site, editor and operation support,
 * each wrapped in an MiOpt that is none when a step of the chain yields null. getActivePart builds
 * on getActiveWorkbenchWindow. The site, editor and operation-support lookups call
 * PlatformUI.getWorkbench() directly and do not check it for null.
 */
package com.zalralix.eclipse.ui;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.operations.IWorkbenchOperationSupport;

public class McWorkbenchUtils {

	public static MiOpt<IWorkbenchWindow> getActiveWorkbenchWindow() {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		if(workbench == null) {
			return McOpt.none();
		}
		final IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
		if(workbenchWindow == null) {
			return McOpt.none();
		}
		return McOpt.opt(workbenchWindow);
	}

	public static MiOpt<IWorkbenchPart> getActivePart() {
		final MiOpt<IWorkbenchWindow> window = getActiveWorkbenchWindow();
		// getActiveWorkbenchWindow already gives none when there is no workbench or no active
		// window, so only the page needs a check here.
		if(window.isNone()) {
			return McOpt.none();
		}
		final IWorkbenchPage workbenchPage = window.get().getActivePage();
		if(workbenchPage == null) {
			return McOpt.none();
		}
		return McOpt.opt(workbenchPage.getActivePart());
	}

	public static MiOpt<IWorkbenchPartSite> getActivePartSite() {
		// Stays none unless every link from window to page to part to site is non-null, so a page
		// with no active part also yields none.
		MiOpt<IWorkbenchPartSite> sitePtr = McOpt.none();
		final IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if(workbenchWindow != null) {
			final IWorkbenchPage page = workbenchWindow.getActivePage();
			if(page != null) {
				final IWorkbenchPart part = page.getActivePart();
				if(part != null) {
					final IWorkbenchPartSite site = part.getSite();
					if(site != null) {
						sitePtr = McOpt.opt(site);
					}
				}
			}
		}
		return sitePtr;
	}

	public static MiOpt<IEditorPart> getActiveEditor() {
		// The page's active editor can differ from its active part while a view has focus; a
		// missing window, page or editor yields none.
		MiOpt<IEditorPart> editorPtr = McOpt.none();
		final IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if(workbenchWindow != null) {
			final IWorkbenchPage page = workbenchWindow.getActivePage();
			if(page != null) {
				final IEditorPart editor = page.getActiveEditor();
				if(editor != null) {
					editorPtr = McOpt.opt(editor);
				}
			}
		}
		return editorPtr;
	}

	public static MiOpt<IWorkbenchOperationSupport> getOperationSupport() {
		MiOpt<IWorkbenchOperationSupport> operationSupportPtr = McOpt.none();
		final IWorkbenchOperationSupport operationSupport = PlatformUI.getWorkbench().getOperationSupport();
		if(operationSupport != null) {
			operationSupportPtr = McOpt.opt(operationSupport);
		}
		return operationSupportPtr;
	}
}
