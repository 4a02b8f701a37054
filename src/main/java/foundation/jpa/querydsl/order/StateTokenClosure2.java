/*
 * Parser stack frame holding a Token above a Path frame; it is the counterpart of StateToken1 and
 * differs only in calling is2 instead of is1. On End, a @Named("nulls") Token, or a Comma, it pops
 * both frames and builds is2(path, token). It pushes the result onto the underlying state, which
 * then receives the lookahead.
 */
package foundation.jpa.querydsl.order;

import com.querydsl.core.types.Path;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTokenClosure2 extends StackState<Token, StackState<Path<?>, ? extends State>> {
    public StateTokenClosure2(OrderFactory factory, Token node, StackState<Path<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Path<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitOrderSpecifierOfAny(getFactory().is2(stack1.getNode(), getNode())).visitEnd(symbol);
    }
    @Override
    public State visitToken$$(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Path<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitOrderSpecifierOfAny(getFactory().is2(stack1.getNode(), getNode())).visitToken$$(symbol);
    }
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Path<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitOrderSpecifierOfAny(getFactory().is2(stack1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns [path, token], the argument order passed to is2.
     */
    public List<Object> stack() {
        StackState<Path<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
