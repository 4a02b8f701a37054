/*
 * Reduces an expression followed by a token into an order specifier through the factory's is1,
 * triggered by the end of input, a "nulls" token or a comma. Both entries are dropped by reaching
 * past them to the state beneath the expression, which receives the new specifier; the returned
 * state then gets the lookahead symbol that caused the reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateToken$$$1 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
    
    public StateToken$$$1(OrderRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    
    // Reductions
    
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Safe because the constructor only accepts a prev of this type.
        StackState<Expression<?>, ? extends State> previous =
             (StackState<Expression<?>, ? extends State>) getPrev();
        State beforePrevious = previous.getPrev();
        // The lookahead is replayed after the reduction rather than consumed, so a symbol the next
        // state rejects surfaces as an UnexpectedInputException from that call.
        return beforePrevious.visitOrderSpecifierOfAny(getFactory().is1(previous.getNode(), getNode())).visitEnd(symbol);
    }
    
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, ? extends State> previous =
             (StackState<Expression<?>, ? extends State>) getPrev();
        State beforePrevious = previous.getPrev();
        return beforePrevious.visitOrderSpecifierOfAny(getFactory().is1(previous.getNode(), getNode())).visitToken(symbol);
    }
    
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, ? extends State> previous =
             (StackState<Expression<?>, ? extends State>) getPrev();
        State beforePrevious = previous.getPrev();
        // Example: expression e, token t, then a Comma: is1(e, t) yields spec, the state under e
        // accepts it, and the resulting state receives the Comma.
        return beforePrevious.visitOrderSpecifierOfAny(getFactory().is1(previous.getNode(), getNode())).visitComma(symbol);
    }
    
    // Stack access
    
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous =
             (StackState<Expression<?>, ? extends State>) getPrev();
        // Returns [expression, token], oldest first, matching the argument order of is1.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
