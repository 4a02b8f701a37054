// Stand-in for the parser runtime, which is not available here: a terminal symbol.
package foundation.rpg.common.symbols;

import foundation.rpg.parser.Symbol;
import foundation.rpg.parser.Token;

public class Else extends Symbol {

    public Else(Token token) {
        super(token);
    }
}
