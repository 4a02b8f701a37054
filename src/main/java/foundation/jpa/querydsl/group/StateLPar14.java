/*
 * Parser state after an identifier followed by an opening parenthesis, where a comma-separated
 * argument list of expressions may begin. Each visit method wraps the incoming symbol or reduced
 * result in a new StackState whose predecessor is this one, so the chain of predecessors forms the
 * parse stack. An immediate closing parenthesis is handled in two steps: an empty expression list
 * is supplied first, and the parenthesis is then forwarded to the state that holds that list. The
 * stack method reads the typed predecessor to report the identifier and the parenthesis.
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

public class StateLPar14 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    /**
     * The predecessor must be the identifier's state. The generic type enforces this at compile
     * time, which lets stack() read it without a cast.
     */
    public StateLPar14(GroupFactory groupFactory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(groupFactory, node, prev);
    }

    /**
     * Handles "identifier ( )". The list from CommaSeparated.Rules.is() stands for zero arguments,
     * and the goto on it yields StateCommaSeparatedListOfExpression2. That state then receives the
     * same RPar, so the list symbol is on the stack before the parenthesis is consumed.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
        return new StateCommaSeparatedListOfExpression2(getFactory(), symbol, this);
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
     * Returns the symbols this state can see, oldest first, for example [identifier, "("].
     */
    public List<Object> stack() {
        StackState<Identifier, ? extends State> stateIdentifier = getPrev();
        return Arrays.asList(stateIdentifier.getNode(), getNode());
    }
}
