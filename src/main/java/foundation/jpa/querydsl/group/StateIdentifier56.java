package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Identifier after an object and a dot, inside the list of an "in" test. A following "(" is shifted
 * for a method call; on any symbol that can follow an object, the three reduce to one object
 * through the factory and the symbol is replayed on the state below the object.
 */
public class StateIdentifier56 extends StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> {
    /**
     * prev must be the dot state whose own prev holds the object. Every reduction below walks
     * exactly two links down this chain and relies on that shape.
     */
    public StateIdentifier56(GroupFactory factory, Identifier node, StackState<Dot, StackState<Object, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        // The factory gets object, dot and identifier in source order. The symbol is then replayed
        // on the state that the state below returns, because a reduction consumes no input.
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitComma(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        State outer = object.getPrev();
        return outer.visitObject(getFactory().is(object.getNode(), dot.getNode(), getNode())).visitDot(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // This stays on the stack under the parenthesis, so a later reduction of the call can
        // still reach the object and the dot.
        return new StateLPar67(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Dot, StackState<Object, ? extends State>> dot = getPrev();
        StackState<Object, ? extends State> object = dot.getPrev();
        // Only the three items of this rule, bottom first; states below the object are left out.
        return Arrays.asList(object.getNode(), dot.getNode(), getNode());
    }
}
