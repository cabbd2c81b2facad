/*
 * Resolves an object to a requested type as an optional value, trying the object's own IAdaptable
 * lookup first, then the platform adapter manager, then a plain cast, and returning none when all
 * three fail. The optional overload unwraps before delegating, and the iterable variant runs the
 * single-object lookup on each element.
 */
package com.zalralix.eclipse.core;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;

public class McTypeSafeAdapter {

	public static <T> MiOpt<T> getAdapter(Class<T> targetType, Object objectToAdapt)
	{
		if (objectToAdapt instanceof IAdaptable) {
			T o = ((IAdaptable)objectToAdapt).getAdapter(targetType);
			if(o != null) {
				return McOpt.opt(o);
			}
		}
		// The adapter manager refuses a null object, which goes on to the cast and ends as none.
		T o = objectToAdapt == null ? null : Platform.getAdapterManager().getAdapter(objectToAdapt, targetType);
		if(o != null) {
			return McOpt.opt(o);
		}


		if (targetType.isInstance(objectToAdapt)) {
			return McOpt.opt(targetType.cast(objectToAdapt));
		}

		return McOpt.none();
	}

	public static <T, S> MiOpt<T> getAdapter(Class<T> targetType, MiOpt<S> optObjectToAdapt)
	{
		if(optObjectToAdapt.isDefined()){
			return getAdapter(targetType, optObjectToAdapt.get());
		}
		else{
			return McOpt.none();
		}
	}

	public static <T, S> Iterable<T> getAdapterIterable(Class<T> targetType, Iterable<S> iterableobjectToAdapt)
		{
			Collection<T> list = new ArrayList<T>() ;
			// Elements that adapt to nothing are dropped, so the returned list can be shorter than
			// the input; it is filled eagerly, not lazily.
			for(Object o : iterableobjectToAdapt)
			{
				MiOpt<T> optT = getAdapter(targetType, o);
				if(optT.isDefined()){
					list.add(optT.get());
				}
			}
		return list;
	}
}
