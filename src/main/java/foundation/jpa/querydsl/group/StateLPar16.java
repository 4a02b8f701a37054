/*
 * Parser state after a dotted member access followed by an opening parenthesis (object, dot,
 * identifier, "("), where an argument list of expressions begins. Its transitions match those of
 * StateLPar14, StateLPar36 and StateLPar4, except that the possibly-empty list target is
 * StateCommaSeparatedListOfExpression3. Each visit wraps the symbol in a new state linked back
 * here, building the parse stack as a chain. stack() walks that chain three steps to recover the
 * receiver, the dot and the identifier.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar16 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> {

    /**
     * The nested generic type of prev records the exact three symbols beneath the parenthesis. As
     * a result, this state can only be built on top of an identifier that follows a dot that
     * follows an object.
     */
    public StateLPar16(GroupFactory groupFactory, LPar node,
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev) {
        super(groupFactory, node, prev);
    }

    /**
     * Zero-argument call: an empty list from CommaSeparated.Rules.is() goes to
     * StateCommaSeparatedListOfExpression3, and the RPar is then dispatched to that new state.
     * This way the list is pushed before the parenthesis is consumed.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
        return new StateCommaSeparatedListOfExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression5(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression5(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression7(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar15(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    /**
     * Walks three predecessors back to rebuild [object, ".", identifier, "("] in stack order.
     */
    public List<Object> stack() {
        // Each getPrev() is typed by the class's generic parameters, so no casts are needed. The
        // nodes are fetched newest to oldest and then listed oldest first.
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> stateIdentifier = getPrev();
        StackState<Dot, StackState<Object, ? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<Object, ? extends State> stateObject = stateDot.getPrev();
        return Arrays.asList(stateObject.getNode(), stateDot.getNode(), stateIdentifier.getNode(), getNode());
    }
}
