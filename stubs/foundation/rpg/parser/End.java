// Stand-in for the parser runtime, which is not available here: the end of input.
package foundation.rpg.parser;

public class End extends Symbol {

    public End(Token token) {
        super(token);
    }

    @Override
    public String toString() {
        return "end of input";
    }
}
