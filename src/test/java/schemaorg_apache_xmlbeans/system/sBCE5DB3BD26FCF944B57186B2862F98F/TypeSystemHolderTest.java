/*
 * Checks that the holder's shared type system validates count documents, that generic XmlBeans
 * parsing resolves to that same instance, and that its static initialisation fails with set
 * messages when an isolated loader lacks XmlBeans or the type system's files.
 */
package schemaorg_apache_xmlbeans.system.sBCE5DB3BD26FCF944B57186B2862F98F;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.xml.namespace.QName;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

public class TypeSystemHolderTest {
    /**
     * Count element in the urn:holder namespace; %s becomes its text.
     */
    private static final String COUNT = "<count xmlns='urn:holder'>%s</count>";

    @Test
    public void typeSystemValidatesDocumentsOfItsElement() throws Exception {
        SchemaType doc = TypeSystemHolder.typeSystem.findDocumentType(new QName("urn:holder", "count"));
        assertTrue(TypeSystemHolder.typeSystem.parse(String.format(COUNT, "5"), doc, null).validate());
        // Non-numeric text fails validation though the document is well-formed.
        assertFalse(TypeSystemHolder.typeSystem.parse(String.format(COUNT, "five"), doc, null).validate());
    }

    @Test
    public void xmlBeansFindsTheHolderForDocumentsOfTheSchema() throws Exception {
        XmlObject doc = XmlObject.Factory.parse(String.format(COUNT, "5"));
        // Parsing with no type given still yields this very holder instance.
        assertSame(TypeSystemHolder.typeSystem, doc.schemaType().getTypeSystem());
    }

    @Test
    public void loadingFailsWithoutXmlBeansOrWithoutTheTypeSystem() throws Exception {
        // Location of the holder class; alone on a parentless loader it has no XmlBeans.
        URL classes = TypeSystemHolder.class.getProtectionDomain().getCodeSource().getLocation();
        assertEquals("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
                initFailure(classes));

        // Holds only the holder class; with the XmlBeans jar added, the library loads but the type
        // system does not.
        Path bare = Files.createTempDirectory("holder");
        String name = TypeSystemHolder.class.getName().replace('.', '/') + ".class";
        Path copy = bare.resolve(name);
        Files.createDirectories(copy.getParent());
        Files.copy(new File(classes.toURI()).toPath().resolve(name), copy);
        String message = initFailure(bare.toUri().toURL(), XmlObject.class.getProtectionDomain().getCodeSource().getLocation());
        assertTrue(message, message.startsWith("Could not instantiate SchemaTypeSystemImpl ("));
        assertTrue(message, message.endsWith("): is the version of xbean.jar correct?"));
    }

    private static String initFailure(URL... path) throws Exception {
        try {
            // The null parent hides the test classpath; true runs static initialisation, whose
            // failure arrives wrapped in ExceptionInInitializerError.
            Class.forName(TypeSystemHolder.class.getName(), true, new URLClassLoader(path, null));
            throw new AssertionError("initialised");
        } catch (ExceptionInInitializerError e) {
            return e.getCause().getMessage();
        }
    }
}
