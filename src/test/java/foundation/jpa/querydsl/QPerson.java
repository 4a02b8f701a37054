package foundation.jpa.querydsl;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * A small test entity and its query type, written the way Querydsl generates them: a person with
 * an id, a name, an age and an address with a city.
 */
public class QPerson extends EntityPathBase<QPerson.Person> {

    /**
     * This is the shared root with the variable "person". Every parser test imports it statically
     * and resolves names against it.
     */
    public static final QPerson person = new QPerson("person");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Integer> age = createNumber("age", Integer.class);

    /**
     * The address is a nested path, so "address.city" in parser input resolves through QAddress.
     */
    public final QAddress address = new QAddress(forProperty("address"));

    public QPerson(String variable) {
        super(Person.class, variable);
    }

    /**
     * Person and Address are empty; only their class objects are used, as path types.
     */
    public static class Person {
    }

    public static class Address {
    }

    public static class QAddress extends BeanPath<Address> {

        public final StringPath city = createString("city");

        public QAddress(PathMetadata metadata) {
            super(Address.class, metadata);
        }
    }
}
