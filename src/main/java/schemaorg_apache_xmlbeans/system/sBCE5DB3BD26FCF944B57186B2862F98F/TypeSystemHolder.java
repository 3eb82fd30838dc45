/*
 * Builds one SchemaTypeSystem reflectively when this class is first initialized and publishes it
 * as a constant. The static initializer calls loadTypeSystem, which resolves SchemaTypeSystemImpl
 * through this holder's class loader and calls its constructor that takes a Class, passing the
 * holder class. Class objects are cached lazily in static fields through loadClass.
 */
package schemaorg_apache_xmlbeans.system.sBCE5DB3BD26FCF944B57186B2862F98F;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    public static final SchemaTypeSystem typeSystem;
    static Class typeSystemHolderClass;
    
    private TypeSystemHolder() {
    }
    
    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            ClassLoader loader;
            Class cl;
            Class arrayOfClass[];
            Object arrayOfObject[];
            // Resolving through the holder's loader rather than the caller's keeps the
            // implementation in the same loader as this class.
            loader = ((typeSystemHolderClass != null) ? typeSystemHolderClass :(typeSystemHolderClass = loadClass("schemaorg_apache_xmlbeans.system.sBCE5DB3BD26FCF944B57186B2862F98F.TypeSystemHolder"))).getClassLoader();
            cl = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, loader);
            arrayOfClass = new Class[1];
            // Selects the single-argument constructor taking a Class; the argument supplied is the
            // holder class itself.
            arrayOfClass[0] = (classClass != null) ? classClass :(classClass = loadClass("java.lang.Class"));
            arrayOfObject = new Object[1];
            arrayOfObject[0] = (typeSystemHolderClass != null) ? typeSystemHolderClass : (typeSystemHolderClass = loadClass("schemaorg_apache_xmlbeans.system.sBCE5DB3BD26FCF944B57186B2862F98F.TypeSystemHolder"));
            return (SchemaTypeSystem)cl.getConstructor(arrayOfClass).newInstance(arrayOfObject);
        } catch(ClassNotFoundException cnfe) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", cnfe);
        } catch(Exception e) {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl ("+e.toString()+"): is the version of xbean.jar correct?", e);
        }
    }
    
    static Class classClass;
    static Class loadClass(String className) {
        try {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an error while keeping the cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(ex);
        }
        } catch(Throwable e) { throw rethrow(e); }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    static {
        // Any exception here fails class initialization, so the holder cannot be used.
        typeSystem = loadTypeSystem();
    }
}
