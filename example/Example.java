/*
 * Parses each file named in the arguments against the holder's type system and prints its schema
 * type and whether it validates.
 */
import java.io.File;
import org.apache.xmlbeans.XmlObject;
import schemaorg_apache_xmlbeans.system.sBCE5DB3BD26FCF944B57186B2862F98F.TypeSystemHolder;

public class Example {
    public static void main(String[] args) throws Exception {
        for (String name : args) {
            XmlObject doc = TypeSystemHolder.typeSystem.parse(new File(name), null, null);
            System.out.println(name + ": " + doc.schemaType() + ", valid " + doc.validate());
        }
    }
}
