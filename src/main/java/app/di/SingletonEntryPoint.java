/*
 * Empty entry point installed in the singleton component; its originating-element annotation ties
 * it to the application class.
 */
package app.di;

import com.cysarel.renlavio.RenlavioApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = RenlavioApp.class)
public interface SingletonEntryPoint {
}
