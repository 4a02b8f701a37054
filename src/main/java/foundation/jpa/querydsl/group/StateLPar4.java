/*
 * Parser state for an opening parenthesis directly after an identifier, where an argument list of
 * expressions starts. Apart from sending the complete list to
 * StateCommaSeparatedListOfExpression1, its transitions equal those of StateLPar14 and
 * StateLPar36. Each visit method wraps the symbol in a new state whose predecessor is this one, so
 * the chain of predecessors is the parse stack. stack() looks one step back for the identifier.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar4 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    /**
     * Requires the identifier's state as predecessor. The factory is shared with every successor.
     */
    public StateLPar4(GroupFactory groupFactory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(groupFactory, node, prev);
    }

    /**
     * An RPar right after "(" means no arguments. CommaSeparated.Rules.is() supplies the empty
     * list, the goto creates StateCommaSeparatedListOfExpression1, and the RPar is re-dispatched
     * to it so the list precedes the parenthesis on the stack.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
        return new StateCommaSeparatedListOfExpression1(getFactory(), symbol, this);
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

    /**
     * A parenthesis inside an argument starts a grouped expression in StateLPar15, which accepts
     * boolean as well as arithmetic content.
     */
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
     * Returns [identifier, "("] oldest first.
     */
    public List<Object> stack() {
        // getPrev() already has the identifier state's type, so its node is read without a cast.
        StackState<Identifier, ? extends State> stateIdentifier = getPrev();
        return Arrays.asList(stateIdentifier.getNode(), getNode());
    }
}
