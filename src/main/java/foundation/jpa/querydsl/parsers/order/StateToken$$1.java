/*
 * Reduces three stack entries into one order specifier: an existing specifier, then two tokens,
 * with this state's token on top. On the end of input, a "nulls" token or a comma it walks back
 * two prev links, calls the factory's three-argument is2 with the entries oldest first, gives the
 * result to the state under the specifier, and replays the lookahead there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateToken$$1 extends StackState<Token, StackState<Token, StackState<OrderSpecifier<?>, ? extends State>>> {
    
    public StateToken$$1(OrderRules factory, Token node, StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
    
    // Reductions
    
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // getPrev() is already typed as the token-over-specifier entry, so no cast is needed here,
        // unlike the two-entry states.
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> previous = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> beforePrevious = previous.getPrev();
        State oldest = beforePrevious.getPrev();
        // Example: with entries [spec, t1, t2] and End, is2(spec, t1, t2) yields spec2;
        // oldest.visitOrderSpecifierOfAny(spec2) returns a state that then receives the same End.
        return oldest.visitOrderSpecifierOfAny(getFactory().is2(beforePrevious.getNode(), previous.getNode(), getNode())).visitEnd(symbol);
    }
    
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> previous = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> beforePrevious = previous.getPrev();
        State oldest = beforePrevious.getPrev();
        return oldest.visitOrderSpecifierOfAny(getFactory().is2(beforePrevious.getNode(), previous.getNode(), getNode())).visitToken(symbol);
    }
    
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> previous = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> beforePrevious = previous.getPrev();
        State oldest = beforePrevious.getPrev();
        // A comma reduces the same way before being replayed, so the rebuilt specifier is complete
        // before the next item starts.
        return oldest.visitOrderSpecifierOfAny(getFactory().is2(beforePrevious.getNode(), previous.getNode(), getNode())).visitComma(symbol);
    }
    
    // Stack access
    
    public List<Object> stack() {
        // Lists the three covered entries oldest first, the same order passed to is2.
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> previous = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> beforePrevious = previous.getPrev();
        return Arrays.asList(beforePrevious.getNode(), previous.getNode(), getNode());
    }
}
